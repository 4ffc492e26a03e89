#!/usr/bin/env bash
# Mirrors the folders/files named in src-folders.txt from src/main/java (or, for entries that start
# with stubs/, from the repository root: stand-ins for outside code, see README) into
# $BUILD_DIR/src-subset as hard links (copies across file systems); that folder is the only source
# root of the build.
# Not symlinks: kotlin-maven-plugin does not descend into symlinked folders.
set -euo pipefail
cd "$(dirname "$0")/.."
LIST=${SRC_FOLDERS:-src-folders.txt}
OUT=${BUILD_DIR:-target}/src-subset
rm -rf "$OUT"; mkdir -p "$OUT"
n=0
while read -r p; do
  p="${p%%#*}"; p="$(echo "$p" | xargs)"; [ -z "$p" ] && continue
  src=src/main/java/$p; rel=$p
  case "$p" in stubs/java/*) src=$p; rel=${p#stubs/java/};; stubs/java) src=stubs/java; rel=.;; esac
  [ -e "$src" ] || { echo "src-subset: no $src" >&2; exit 1; }
  if [ "$rel" = . ]; then cp -alf "$src/." "$OUT/" 2>/dev/null || cp -af "$src/." "$OUT/"; n=$((n+1)); continue; fi
  mkdir -p "$OUT/$(dirname "$rel")"
  cp -alf "$src" "$OUT/$(dirname "$rel")/" 2>/dev/null || cp -af "$src" "$OUT/$(dirname "$rel")/"
  n=$((n+1))
done < "$LIST"
echo "src-subset: $n entries from $LIST"
