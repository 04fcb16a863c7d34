package unnamed;

import java.util.Set;

public final class ResultSetModifier extends ResultModifierBase {
    public static final ResultSetModifier Default = new ResultSetModifier(0, 1, 1);

    @Override
    public final void apply(ResultStack resultStack, ResultOptions resultOptions, ResultScope resultScope, ResultState resultState, ResultSink resultSink) {
        ScopeUpdateScope scopeUpdateScope = (ScopeUpdateScope) resultStack.get(0);
        Set<?> set2 = (Set) resultState.keys;
        if (set2 == null) {
            return;
        }
        KeySet keySet = new KeySet(set2);
        ResultCache resultCache = (ResultCache) resultState.cache;
        if (resultCache == null) {
            long[] emptyArray = EmptyArrays.EMPTY;
            resultCache = new ResultCache();
            resultState.cache = resultCache;
        }
        resultCache.put(scopeUpdateScope, keySet);
        ((ResultCollector) resultState.collector).collect(new ResultEntry(keySet, -1));
    }

    public ResultSetModifier(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
