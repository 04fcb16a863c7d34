/*
 * When the state holds keys, wraps them in a KeySet, caches it under the scope taken from stack
 * slot 0, and sends a ResultEntry with -1 to the collector; null keys end the call early.
 */
package unnamed;

import java.util.Set;

public final class ResultSetModifier extends ResultModifierBase {
    public static final ResultSetModifier Default = new ResultSetModifier(0, 1, 1);

    @Override
    public final void apply(ResultStack resultStack, ResultOptions resultOptions, ResultScope resultScope, ResultState resultState, ResultSink resultSink) {
        ScopeUpdateScope scopeUpdateScope = (ScopeUpdateScope) resultStack.get(0);
        Set<?> keys = (Set) resultState.keys;
        if (keys == null) {
            return;
        }
        KeySet keySet = new KeySet(keys);
        ResultCache resultCache = (ResultCache) resultState.cache;
        // The cache is created lazily and stored back on the state, so later calls share it.
        if (resultCache == null) {
            resultCache = new ResultCache();
            resultState.cache = resultCache;
        }
        resultCache.put(scopeUpdateScope, keySet);
        ((ResultCollector) resultState.collector).collect(new ResultEntry(keySet, -1));
    }

    public ResultSetModifier(int ints, int objects, int flags) {
        super(ints, objects, flags);
    }
}
