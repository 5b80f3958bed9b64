package com.garnenia.modstexturemcpe;

/**
 * A skin's detail screen, opened by the skin rows with the skin and its post's extras. It shows
 * the six faces of the skin given as the "image" extra, as Detail does.
 */
public class Detail3D extends Detail {
}
