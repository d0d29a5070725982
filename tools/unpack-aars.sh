#!/usr/bin/env bash
# Unpacks every AAR in $1 into $2/<artifactId>/ (the JDK's jar tool; Maven has no AAR archiver).
set -euo pipefail
src=$1; out=$2
mkdir -p "$out"
for f in "$src"/*.aar; do
  name=$(basename "$f" .aar); name=${name%-*}
  [ -d "$out/$name" ] && [ "$out/$name" -nt "$f" ] && continue
  rm -rf "$out/$name"; mkdir -p "$out/$name"
  (cd "$out/$name" && jar xf "$f")
done
