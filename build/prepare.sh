#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the AARs' classes on the class path, copies the sources that
# compile (all of src/main/java and stubs/ less the paths in build-excludes.txt) to <target>/build-src and build-stubs, and runs Debian's aapt
# to make R.java and the resource package that Robolectric loads.
# Arguments: framework-res.apk, the target folder, the list file.
set -euo pipefail
FRAMEWORK_RES=$1
cd "$(dirname "$0")/.."
ROOT=$PWD
T=$(realpath -m "${2:-target}")
EXCLUDES=$(realpath -m "${3:-build-excludes.txt}")

# 1. AAR classes.jar and libs/*.jar into <target>/classes, test-scope AARs into <target>/test-classes. They are
# unpacked once into aar-classes / aar-test-classes; classes and test-classes start afresh from them on each run,
# so no class of a source that is left out stays behind from an earlier compile.
if [ ! -f "$T/aar-classes/.done" ]; then
  rm -rf "$T/aar" "$T/aar-classes" "$T/aar-test-classes"
  mkdir -p "$T/aar" "$T/aar-classes" "$T/aar-test-classes"
  for a in "$T"/aar-files/*.aar; do
    n=$(basename "$a" .aar); mkdir -p "$T/aar/$n" && unzip -qo "$a" -d "$T/aar/$n"
  done
  for d in "$T"/aar/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      if [ -f "$j" ]; then (cd "$T/aar-classes" && unzip -qo "$j"); fi
    done
  done
  for a in "$T"/aar-test-files/*.aar; do
    [ -f "$a" ] || continue
    unzip -p "$a" classes.jar > "$T/test-aar.jar" && (cd "$T/aar-test-classes" && unzip -qo ../test-aar.jar)
  done
  rm -rf "$T/aar-classes/META-INF" "$T/aar-test-classes/META-INF" "$T/test-aar.jar"
  touch "$T/aar-classes/.done"
fi
rm -rf "$T/classes" "$T/test-classes"
cp -r "$T/aar-classes" "$T/classes"
cp -r "$T/aar-test-classes" "$T/test-classes"

# 2. sources less the list file
rm -rf "$T/build-src" && mkdir -p "$T/build-src"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||') | sort > "$T/all-src.txt"
sed -n 's|^src/main/java/||p' "$EXCLUDES" | sort > "$T/excluded-src.txt"
comm -23 "$T/all-src.txt" "$T/excluded-src.txt" > "$T/included-src.txt"
(cd src/main/java && tar cf - -T "$T/included-src.txt") | (cd "$T/build-src" && tar xf -)
rm -rf "$T/build-stubs" && mkdir -p "$T/build-stubs"
if [ -d stubs ]; then
  (cd stubs && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) \
    | comm -23 - <(sed -n 's|^stubs/||p' "$EXCLUDES" | sort) > "$T/included-stubs.txt"
  (cd stubs && tar cf - -T "$T/included-stubs.txt") | (cd "$T/build-stubs" && tar xf -)
fi

# 3. R.java and the resource package
RES_ARGS=(-S src/main/res)
PKGS=()
for d in "$T"/aar/*/; do
  [ -d "$d"res ] && RES_ARGS+=(-S "$d"res)
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml 2>/dev/null | head -1)
  [ -n "$p" ] && PKGS+=("$p")
done
PKGS+=(com.cyrevan.base me.nereo.multi_image_selector io.rong.imkit com.android.databinding.library com.android.databinding.library.baseAdapters)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | grep -vx com.qualaLia | sort -u | paste -sd:)
rm -rf "$T/generated-sources/r" && mkdir -p "$T/generated-sources/r"
# assets of the app, its AARs and its jars, as a packaged app holds them
rm -rf "$T/assets" && mkdir -p "$T/assets"
for a in src/main/assets "$T"/aar/*/assets "$T"/jar-assets/assets; do
  if [ -d "$a" ]; then cp -r "$a"/. "$T/assets"/; fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${RES_ARGS[@]}" -I "$FRAMEWORK_RES" \
  -J "$T/generated-sources/r" --extra-packages "$EXTRA" -A "$T/assets" \
  -F "$T/resources.ap_"
