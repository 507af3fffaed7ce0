// Stand-in for the LitePal library (org.litepal): only the members this app calls.
package org.litepal.crud;

/** Base of the models kept in LitePal's database. */
public class LitePalSupport {

    /** The row key once saved or read; 0 before. */
    transient long baseObjId;

    /**
     * Inserts this model as a new row, or updates its row once it has one. False if the
     * database refuses it.
     */
    public boolean save() {
        return Tables.save(this);
    }
}
