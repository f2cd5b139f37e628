#!/usr/bin/env bash
# The Android part of the Maven build (run by the pom's antrun step, from the project folder):
# unpacks the AARs (classes onto the class path, res and manifest for aapt), compiles the resources
# with Debian's aapt, writes the R classes into the sources and Robolectric's test_config.properties.
# Usage: build/android.sh TARGET_DIR   (TARGET_DIR/android/aars.txt and test-aars.txt come from the pom)
set -euo pipefail
target=$(cd "$1" && pwd)
gen=$target/android
src=$target/src
project=$(pwd)
framework=/usr/share/android-framework-res/framework-res.apk
app=fr.lantabex.pulsar

rm -rf "$gen/aar" "$gen/r"
mkdir -p "$gen/aar" "$gen/r" "$target/classes" "$target/test-classes/com/android/tools"

# unpack AAR ($1) as number $2: its jars into folder $3, its res and manifest into $gen/aar/$2
unpack() {
  local dir=$gen/aar/$2 jar
  mkdir -p "$dir"
  unzip -qo "$1" -d "$dir" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$3"; fi
  done
  rm -f "$3/module-info.class" "$3/META-INF/MANIFEST.MF"
}

tr ':' '\n' < "$gen/aars.txt" | grep . > "$gen/aars.lst" || true
tr ':' '\n' < "$gen/test-aars.txt" | grep . > "$gen/test-aars.lst" || true
n=0
while read -r aar; do n=$((n + 1)); unpack "$aar" "$n" "$target/classes"; done < "$gen/aars.lst"
libs=$n
grep -vxFf "$gen/aars.lst" "$gen/test-aars.lst" | while read -r aar; do
  n=$((n + 1)); unpack "$aar" "t$n" "$target/test-classes"
done

# aapt v1 refuses some library resources: rewrite the copies
for i in $(seq 1 "$libs"); do
  res=$gen/aar/$i/res
  [ -d "$res" ] || continue
  rm -rf "$res"/color-v31 "$res"/values-v31 "$res"/values-v34
  if [ -f "$res/values/values.xml" ] && grep -q '<macro ' "$res/values/values.xml"; then
    grep -o '<macro name="[^"]*">[^<]*</macro>' "$res/values/values.xml" \
      | sed -E 's#<macro name="([^"]*)">([^<]*)</macro>#s|@macro/\1"|\2"|g; s|@macro/\1<|\2<|g#' > "$gen/macros.sed"
    find "$res" -name '*.xml' -exec sed -i -f "$gen/macros.sed" {} +
    sed -i '/<macro name=/d' "$res/values/values.xml"
  fi
  find "$res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' \
    -e 's#<id name=#<item type="id" name=#g; s#</id>#</item>#g' \
    -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g; s#<attr format="[^"]*" (name="android:)#<attr \1#g' \
    -e 's#<dimen name="([^"]*)">([^<]*%)</dimen>#<item type="dimen" name="\1">\2</item>#g' {} +
  find "$res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
done

args=()
for i in $(seq 1 "$libs"); do [ -d "$gen/aar/$i/res" ] && args+=(-S "$gen/aar/$i/res"); done
mkdir -p src/main/res src/main/assets
aapt package -f --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${args[@]}" -A src/main/assets -m -J "$gen/r" -F "$target/resources.ap_"

# The app's R, with non-final nested classes; every library package and every package of the
# sources that reads an R gets a small R whose nested classes extend the app's (same ids).
# A short (hidden) name that stands for other resources in two packages of the app is named
# `<package>__<name>` in src/main/res: that package's R gives it under its own name.
mkdir -p "$src/${app//.//}"
sed 's/public static final class/public static class/' "$gen/r/${app//.//}/R.java" > "$src/${app//.//}/R.java"
kinds=$(grep -o 'public static final class [a-z_]*' "$gen/r/${app//.//}/R.java" | awk '{print $5}')
awk '/public static final class/ { k = $5 } match($0, /int [a-z0-9]+__[A-Za-z0-9_]+=/) {
  f = substr($0, RSTART + 4, RLENGTH - 5); split(f, p, "__"); print k, p[1], p[2], f }' \
  "$gen/r/${app//.//}/R.java" > "$gen/own-names.txt"
{
  for i in $(seq 1 "$libs"); do
    [ -f "$gen/aar/$i/AndroidManifest.xml" ] && grep -o 'package="[^"]*"' "$gen/aar/$i/AndroidManifest.xml" | cut -d'"' -f2
  done
  grep -rhoE '^import [a-zA-Z0-9_.]+\.R;?\s*$' "$src" | sed -E 's/^import (.*)\.R;?\s*$/\1/' || true
  grep -rlE '(^|[^.A-Za-z0-9_])R\.[a-z]+\.' "$src" | xargs -r grep -hoE '^package [a-zA-Z0-9_.]+' | awk '{print $2}' || true
} | sort -u | { grep -vx "$app" || true; } | while read -r pkg; do
  mkdir -p "$src/${pkg//.//}"
  {
    echo "package $pkg;"
    echo "public final class R {"
    own=${pkg#"$app".}; own=${own%%.*}
    for k in $kinds; do
      echo "  public static final class $k extends $app.R.$k {"
      awk -v k="$k" -v p="$own" -v app="$app" '$1 == k && $2 == p { print "    public static final int " $3 " = " app ".R." k "." $4 ";" }' "$gen/own-names.txt"
      echo "  }"
    done
    echo "}"
  } > "$src/${pkg//.//}/R.java"
done

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$project/src/main/AndroidManifest.xml
android_merged_assets=$project/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=$app
EOF
