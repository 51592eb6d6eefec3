#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, generate-sources) as: included-sources.sh BASEDIR DEST
# Copies src/main/java to DEST, less the first-commit files named in left-out.txt (one path a line,
# relative to src/main/java; '#' starts a comment). The compilers read DEST.
set -euo pipefail
basedir=$1 dest=$2
rm -rf "$dest" && mkdir -p "$dest"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$basedir/left-out.txt" > "$dest.list"
(cd "$basedir/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' | sort \
  | grep -vxF -f "$dest.list" | tar -cf - -T - ) | tar -xf - -C "$dest"
echo "included-sources: $(find "$dest" -type f | wc -l) files compiled, $(wc -l < "$dest.list") left out"
