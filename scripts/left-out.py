#!/usr/bin/env python3
"""Usage: scripts/left-out.py .
Finds the largest set of src/main/java files that compiles: starts with an empty left-out.txt, compiles
(mvn -B -o compile), adds every file with a compile error to the list, repeats until the build compiles.
Then rewrites left-out.txt sorted, each path with the first error that kept it out, and prints the files
that are newly left out compared with the list before the run (regressions to fix)."""
import re, subprocess, sys, os
repo = os.path.abspath(sys.argv[1]); os.chdir(repo)
inc = repo + '/target/included-src/'
pat = re.compile(r'^\[ERROR\] ' + re.escape(inc) + r'(\S+?\.(?:kt|java))(?::\[(\d+),\d+\]|: \((\d+), \d+\)) ?(.*)$')
def read_list():
    return set(p for p in (re.sub(r'\s*#.*', '', l).strip() for l in open('left-out.txt')) if p)
old = read_list()
out, first = set(), {}
open('left-out.txt', 'w').close()
subprocess.run(['mvn', '-B', '-o', '-q', 'clean'], capture_output=True)  # stale classes would hide errors
for it in range(60):
    r = subprocess.run(['mvn', '-B', '-o', 'compile'], capture_output=True, text=True)
    lines = (r.stdout + r.stderr).splitlines()
    os.makedirs('target', exist_ok=True)
    open('target/fixpoint-%d.log' % it, 'w').write('\n'.join(lines))
    bad = set()
    for i, line in enumerate(lines):
        m = pat.match(line.rstrip())
        if not m: continue
        bad.add(m.group(1))
        if m.group(1) not in first:
            msg = m.group(4).strip()
            if msg == 'cannot find symbol' and i + 1 < len(lines) and 'symbol:' in lines[i + 1]:
                msg += ': ' + lines[i + 1].split('symbol:')[1].strip()
            first[m.group(1)] = msg[:140]
    print('iteration', it, 'rc', r.returncode, 'files with errors', len(bad), flush=True)
    if r.returncode == 0: break
    if not bad or bad <= out:
        print('build fails without new file errors; see target/fixpoint-%d.log' % it); break
    out |= bad
    with open('left-out.txt', 'w') as f:
        f.write(''.join(p + '\n' for p in sorted(out)))
with open('left-out.txt', 'w') as f:
    f.write('# First-commit files (under src/main/java) that do not compile yet; the build leaves them out.\n')
    f.write('# Each is followed by the first error that keeps it out. This list only shrinks.\n')
    for p in sorted(out):
        f.write(f'{p}  # {first.get(p, "")}\n')
print('left out:', len(out), 'before:', len(old), 'now compiled that were out:', len(old - out))
for p in sorted(out - old): print('REGRESSION (newly left out):', p, '#', first.get(p, ''))
