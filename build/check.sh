#!/usr/bin/env bash
# Quick compile check without Maven: javac over the app, stubs and R into a scratch dir.
# Usage: bash build/check.sh [outdir]   (needs one `mvn generate-sources` run first for target/cp.txt and R)
set -u
out=${1:-/tmp/check-$$}; mkdir -p "$out"
find src/main/java stubs/java target/generated-sources/r -name '*.java' 2>/dev/null > "$out/files.txt"
javac -nowarn -encoding UTF-8 -source 8 -target 8 -Xmaxerrs 100000 -proc:none -d "$out/classes" \
    -cp "$(cat target/cp.txt):target/classes" @"$out/files.txt" 2> "$out/errors.txt"
echo "errors: $(grep -c ' error: ' "$out/errors.txt")  (in $out/errors.txt)"
