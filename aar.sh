#!/bin/sh
# Run by maven-antrun (generate-sources) after <echoproperties> wrote every resolved dependency
# path to target/deps. Puts each AAR's classes.jar into target/classes and, with Debian's aapt,
# builds the R classes (app + libraries) and target/app.ap_, the resource APK Robolectric loads.
set -e
F=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && command -v unzip >/dev/null && [ -f $F ] ||
  { apt-get update -qq && apt-get install -y -qq aapt android-framework-res unzip >/dev/null; }
T=$PWD/target; rm -rf $T/aar $T/gen $T/classes $T/test-classes  # no stale inlined R constants
mkdir -p $T/aar $T/gen $T/classes $T/test-classes/com/android/tools
S= P=
for a in $(sed -n 's/^[^=]*\\:aar=//p' $T/deps); do
  d=$T/aar/${a##*/}; unzip -qo $a -d $d; unzip -qo $d/classes.jar -d $T/classes
  if [ -d $d/res ]; then S="$S -S $d/res"; fi
  if [ -s $d/R.txt ]; then P=$P:$(sed -n 's/.* package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml); fi
done
find $T/aar -path '*/res/values*.xml' -exec sed -i 's/<id name=/<item type="id" name=/' {} +  # aapt2-only syntax
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S -I $F \
  --extra-packages ${P#:} -J $T/gen -F $T/app.ap_
javac -nowarn -d $T/classes $(find $T/gen -name R.java)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' $PWD/src/main/AndroidManifest.xml $T/app.ap_ \
  > $T/test-classes/com/android/tools/test_config.properties
