#!/usr/bin/env bash
# Called by Maven (generate-sources): puts the Android libraries (AARs) on the class path and compiles the
# resources with Debian's aapt, making R for the app and for every library package, and the resources apk
# that Robolectric reads.  Usage: android-resources.sh BUILD_DIR FRAMEWORK_RES_APK
set -euo pipefail
B=$1
FRAMEWORK=$2
ROOT=$(cd "$(dirname "$0")/.." && pwd)
AAR=$B/aar
mkdir -p "$AAR" "$B/classes" "$B/test-classes" "$B/generated-sources/r" "$B/lib-res/values"

# Unpack one AAR into $AAR/<name> and its jars into the given classes folder (once).
unpack() {
  local aar=$1 dest=$2 name
  name=$(basename "$aar" .aar)
  [ -f "$AAR/$name/.done" ] && return 0
  rm -rf "${AAR:?}/$name"
  mkdir -p "$AAR/$name"
  unzip -q -o "$aar" -d "$AAR/$name"
  for jar in "$AAR/$name/classes.jar" "$AAR/$name"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
  done
  # aapt 1 rejects a few newer constructs: patch the unpacked copy.
  if [ -d "$AAR/$name/res" ]; then
    find "$AAR/$name/res" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r sed -i -E \
      -e 's/<attr format="[^"]*" name="(android:[^"]+)"/<attr name="\1"/g' \
      -e 's/<attr name="(android:[^"]+)" format="[^"]*"/<attr name="\1"/g' \
      -e 's/<id name="([^"]+)"\s*\/>/<item type="id" name="\1"\/>/g'
  fi
  touch "$AAR/$name/.done"
}

for f in "$B"/aars/main/*.aar; do unpack "$f" "$B/classes"; done
for f in "$B"/aars/all/*.aar; do
  [ -f "$B/aars/main/$(basename "$f")" ] || unpack "$f" "$B/test-classes"
done

# Resource folders and packages of the app's libraries (with a non-empty R.txt).
args=(-S "$ROOT/src/main/res" ${EXTRA_RES:+-S "$EXTRA_RES"})
pkgs=()
for f in "$B"/aars/main/*.aar; do
  d=$AAR/$(basename "$f" .aar)
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    [ -d "$d/res" ] && args+=(-S "$d/res")
  fi
done

# Ids that library layouts use as @id/x before any @+id/x declares them.
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  cat "$AAR"/*/res/layout*/*.xml 2>/dev/null | grep -o '@id/[A-Za-z0-9_]*' | sort -u | sed 's#@id/\(.*\)#  <item type="id" name="\1"/>#'
  echo '</resources>'
} > "$B/lib-res/values/lib_ids.xml"
args+=(-S "$B/lib-res")

extra=$(IFS=:; echo "${pkgs[*]}")
assets=()
[ -d "$ROOT/src/main/assets" ] && assets=(-A "$ROOT/src/main/assets")
rm -rf "$B/generated-sources/r"
mkdir -p "$B/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$ROOT/src/main/AndroidManifest.xml" "${args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -J "$B/generated-sources/r" --extra-packages "$extra" \
  -F "$B/resources.ap_"
