// Stand-in for the LitePal library (org.litepal): only the members this app calls.
package org.litepal;

import org.litepal.crud.Tables;

import java.util.Arrays;
import java.util.List;

/** A query built by {@link LitePal#where}. */
public class FluentQuery {

    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    /** The rows of the model's table that match, as models, in key order. */
    public <T> List<T> find(Class<T> modelClass) {
        String where = conditions == null || conditions.length == 0 ? null : conditions[0];
        String[] args = where == null ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
        return Tables.find(modelClass, where, args);
    }
}
