// Stand-in for the Album library (com.yanzhenjie.album): only the members this app calls.
package com.yanzhenjie.album;

/** One picture or video of the album. */
public class AlbumFile {

    private String path;

    public String getPath() {
        return path;
    }
}
