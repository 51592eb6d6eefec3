#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, process-classes) as: room.sh SRC_DIR TARGET CLASSPATH
# Runs Room's annotation processor over the compiled @Database classes found in SRC_DIR (kapt cannot see
# the AAR classes unpacked into target/classes) and compiles the generated *_Impl sources into target/classes.
set -euo pipefail
src=$1 target=$2 cp=$3
gen=$target/generated-sources/room
classes=()
while IFS= read -r f; do
  pkg=$(sed -n 's/^package \([A-Za-z0-9_.]*\).*/\1/p' "$f" | head -1)
  cls=$(grep -A3 '@Database' "$f" | sed -n 's/.*abstract class \([A-Za-z0-9_]*\).*/\1/p' | head -1)
  [ -n "$cls" ] && classes+=("$pkg.$cls")
done < <(grep -rl '^@Database' "$src" --include=*.kt || true)
[ ${#classes[@]} -gt 0 ] || { echo "room: no @Database class compiled"; exit 0; }
rm -rf "$gen" && mkdir -p "$gen"
javac -proc:only -processor androidx.room.RoomProcessor -processorpath "$cp" -cp "$cp" \
  -Aroom.generateKotlin=false -s "$gen" -d "$target/classes" "${classes[@]}"
find "$gen" -name '*.java' > "$gen.list"
javac -nowarn -proc:none --release 17 -cp "$cp" -d "$target/classes" @"$gen.list"
echo "room: ${classes[*]} -> $(wc -l < "$gen.list") generated sources"
