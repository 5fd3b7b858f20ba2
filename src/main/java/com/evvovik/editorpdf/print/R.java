package com.evvovik.editorpdf.print;

public final class R {
    private R() {}
}
