#!/bin/bash
set -euo pipefail
B=$(cd "$1" && pwd); T=$(cd "$2" && pwd); X=$T/aar/x; G=$T/generated-sources/aapt; S=$X/stub
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$X" "$G" "$T/resources.ap_" "$T/classes"; mkdir -p "$S/res/values" "$G" "$T/classes" "$T/test-classes/com/android/tools"
for f in "$T"/aar/*.aar; do
  d=$X/$(basename "$f" .aar); unzip -q -o "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes"; done
done
rm -f "$T/classes/META-INF/MANIFEST.MF"
for d in "$X"/*/res/*-v[0-9]*; do n=${d##*-v}; [[ $n =~ ^[0-9]+$ ]] && (( n > 29 )) && rm -rf "$d"; done
V=$(ls "$X"/*/res/values*/*.xml)
perl -ne 'print "$1\t$2\n" while /<macro name="([^"]+)">\s*([^<]*?)\s*<\/macro>/g' $V > "$X/macros"
grep -rlZ '@macro/' "$X"/*/res | xargs -0 -r perl -pi -e 'BEGIN { open M, "<", "'"$X"'/macros";
  while (<M>) { chomp; ($k,$v)=split /\t/; $m{$k}=$v } } for my $i (1..5) { s/\@macro\/([\w.]+)/$m{$1}/g }'
perl -0pi -e 's/\s*<macro name="[^"]+">[^<]*<\/macro>//g;
  s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
  s/<dimen name="([^"]+)">([^<]*%)<\/dimen>/<item name="$1" type="dimen">$2<\/item>/g;
  s/<attr (?:format="[^"]*" )?name="(android:[^"]+)"(?: format="[^"]*")?\s*\/>/<attr name="$1"\/>/g' $V
find "$X" -path '*/res/layout*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e 's/"\@id\//"\@+id\//g'
echo '<manifest package="android"/>' > $S/AndroidManifest.xml
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > $S/res/values/a.xml
aapt package -f -x -M $S/AndroidManifest.xml -S $S/res -F $S/stub.apk
RES=(-S "$B/src/main/res"); P=(com.app.mobile.ui.core com.b.w.mob.ui.home com.app.mobile.ui.pwheel com.b.w.mobile
  com.app.mobile.ui.flop com.app.mobile.ui.qa com.app.mobile.ui.crossword)
[ -d "$B/src/main/assets" ] && RES+=(-A "$B/src/main/assets")
for d in "$X"/*/; do
  [ -d "$d/res" ] && [ "$d" != "$S/" ] && RES+=(-S "$d/res")
  [ -s "$d/R.txt" ] && P+=("$(perl -ne 'print $1 if /package="([^"]+)"/' "$d/AndroidManifest.xml")")
done
aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" "${RES[@]}" -I $FW -I $S/stub.apk \
  -J "$G" --extra-packages "$(IFS=:; echo "${P[*]}")" -F "$T/resources.ap_" > "$X/aapt.log" 2>&1 \
  || { grep -v '^ResourceType W' "$X/aapt.log" >&2; exit 1; }
APP=$(perl -ne 'print $1 if /package="([^"]+)"/' "$B/src/main/AndroidManifest.xml")
rm -f "$G/${APP//.//}/R.java" "$G/${APP//.//}/Manifest.java"
find "$G" -name R.java -print0 | xargs -0 perl -0pi -e 's/\/\*.*?\*\///gs'
find "$G" -name R.java -print0 | xargs -0 javac -nowarn -encoding UTF-8 -d "$T/classes"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$B/src/main/AndroidManifest.xml" "$T/resources.ap_" "$APP" > "$T/test-classes/com/android/tools/test_config.properties"
