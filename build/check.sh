#!/usr/bin/env bash
# Compile check that keeps going: compiles src/main/java and stubs/ (less the list file), leaves out each file
# that fails and compiles again, until the rest compiles. Prints the files that failed with their first errors.
# Usage: build/check.sh OUTDIR [--all | path ...]   (paths: list-file entries to try bringing in; --all: every one)
# Writes OUTDIR/excludes.txt (what still fails) and OUTDIR/errors.txt. build-excludes.txt itself is not changed.
set -uo pipefail
cd "$(dirname "$0")/.."
OUT=$(realpath -m "$1"); shift
mkdir -p "$OUT"
if [ "${1:-}" = "--all" ]; then : > "$OUT/excludes.txt"
else grep -vxF -f <(printf '%s\n' "$@" "#none#") build-excludes.txt > "$OUT/excludes.txt"; fi
: > "$OUT/errors.txt"
for round in $(seq 1 40); do
  mvn -o -q -B compile -Dbuild.dir="$OUT/target" -Dexcludes.file="$OUT/excludes.txt" > "$OUT/log" 2>&1 && { echo "round $round: compiles"; break; }
  grep -E '^\[ERROR\] (file://)?/' "$OUT/log" | sed -E 's#^\[ERROR\] (file://)?##' > "$OUT/round.txt"
  bad=$(sed -nE -e "s#^$OUT/target/build-src/([^:]+):.*#src/main/java/\1#p" -e "s#^$OUT/target/build-stubs/([^:]+):.*#stubs/\1#p" "$OUT/round.txt" | sort -u)
  if [ -z "$bad" ]; then
    echo "round $round: errors outside the sources (the build itself):"; grep -E 'ERROR|error' "$OUT/log" | head -40; exit 1
  fi
  echo "== round $round" >> "$OUT/errors.txt"
  sed -E -e "s#^$OUT/target/build-src/#src/main/java/#" -e "s#^$OUT/target/build-stubs/#stubs/#" "$OUT/round.txt" >> "$OUT/errors.txt"
  printf '%s\n' "$bad" >> "$OUT/excludes.txt"
  echo "round $round: $(printf '%s\n' "$bad" | wc -l) files left out"
done
sort -u -o "$OUT/excludes.txt" "$OUT/excludes.txt"
echo "still failing: $(wc -l < "$OUT/excludes.txt") files (list in $OUT/excludes.txt, errors in $OUT/errors.txt)"
