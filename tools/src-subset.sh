#!/usr/bin/env bash
# Mirrors the folders/files named in src-folders.txt from src/main/java, and the whole of stubs/java
# (stand-ins for outside code, see README), into target/src-subset as hard links (copies across file
# systems); target/src-subset is the only source root of the build.
# Not symlinks: kotlin-maven-plugin does not descend into symlinked folders.
set -euo pipefail
cd "$(dirname "$0")/.."
LIST=${SRC_FOLDERS:-src-folders.txt}
OUT=target/src-subset
rm -rf "$OUT"; mkdir -p "$OUT"
n=0
while read -r p; do
  p="${p%%#*}"; p="$(echo "$p" | xargs)"; [ -z "$p" ] && continue
  [ -e "src/main/java/$p" ] || { echo "src-subset: no src/main/java/$p" >&2; exit 1; }
  mkdir -p "$OUT/$(dirname "$p")"
  cp -al "src/main/java/$p" "$OUT/$(dirname "$p")/" 2>/dev/null || cp -a "src/main/java/$p" "$OUT/$(dirname "$p")/"
  n=$((n+1))
done < "$LIST"
if [ -d stubs/java ]; then cp -alf stubs/java/. "$OUT/" 2>/dev/null || cp -af stubs/java/. "$OUT/"; fi
echo "src-subset: $n entries from $LIST"
