# Builds the Android part of Program: R.java with javac, the manifest and resources with aapt2.
FRAMEWORK = /usr/share/android-framework-res/framework-res.apk
R_JAVA = $(shell find src/main/java -name R.java)
RES = $(wildcard src/main/res/* src/main/res/*/*)

all: target/classes target/app.apk

target/classes: $(R_JAVA)
	javac -d $@ $^

target/app.apk: src/main/AndroidManifest.xml $(RES)
	mkdir -p target
	aapt2 compile -o target/res.zip --dir src/main/res
	aapt2 link -o $@ -I $(FRAMEWORK) --manifest $< --output-text-symbols target/R.txt target/res.zip

# Fails unless every name and id in R.java is what aapt2 gives the package.
test: all
	awk '/class/ { type = $$(NF-1) } /int .*=/ { sub(/;.*/, ""); print "int", type, $$5, $$7 }' $(R_JAVA) | diff - target/R.txt

.PHONY: all test
