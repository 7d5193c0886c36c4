package com.microchip.libaria.model;

/**
 * Holds the project's color modes. The constant names are those of GACState.ColorMode, which
 * UIModel maps them to by name.
 */
public class Color {

    public enum ColorMode {
        GS_8, RGB_332, RGB_565, RGBA_5551, RGB_888, RGBA_8888, ARGB_8888, INDEX_1, INDEX_4, INDEX_8
    }
}
