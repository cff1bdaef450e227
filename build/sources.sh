#!/usr/bin/env bash
# Copies src/main/java to target/app-sources, less the files that build/excluded-sources.txt names
# (one path a line, relative to src/main/java; '#' starts a comment). Those are the parts of the
# app that are not in the build yet: take a line off the list to bring its file in.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/app-sources
rm -rf "$out"
mkdir -p target
cp -r src/main/java "$out"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' build/excluded-sources.txt | while IFS= read -r path; do
    if [ -n "$path" ]; then rm -f "$out/$path"; fi
done
exit 0
