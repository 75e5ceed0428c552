/*
 * Declares an id lookup and a resolve step, each returning a QueryResult.
 */
package lookup;

import result.QueryResult;

public interface WordLookup {
    QueryResult getId();
    QueryResult resolve(boolean searchEnd);
}
