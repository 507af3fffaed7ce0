// Stand-in for the Sophix hot-fix library (com.taobao.sophix): only the members this app calls.
package com.taobao.sophix.listener;

/** Told what became of a patch query or load. */
public interface PatchLoadStatusListener {

    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
