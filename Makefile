# Packs src/main/res at R.java's ids into target/app.apk; `make test` checks the R that aapt writes against R.java.
R = src/main/java/com/zalreren/game/R.java
IDS = awk -F'[ =;]+' '/ class /{t=$$(NF-1)} / int /{v=$$(NF-1); if (v !~ /x/) v=sprintf("0x%08x", v); print t, $$(NF-2), v}'

all:
	rm -rf target && mkdir -p target/classes target/gen
	javac -d target/classes $(R)
	cp -r src/main/res target/res
	$(IDS) $(R) | sort > target/ids
	awk 'BEGIN{print "<resources>"} $$1 == "style"{gsub("_", ".", $$2)} {print "<public type=\"" $$1 "\" name=\"" $$2 "\" id=\"" $$3 "\" />"} END{print "</resources>"}' target/ids > target/res/values/public.xml
	aapt package -f -M src/main/AndroidManifest.xml -S target/res -I /usr/share/android-framework-res/framework-res.apk -J target/gen -F target/app.apk

test: all
	$(IDS) target/gen/R.java | sort | diff target/ids -
	@echo "$$(wc -l < target/ids) passed, 0 failed"

.PHONY: all test
