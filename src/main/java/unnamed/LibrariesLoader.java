/*
 * Runs one of three suspend bodies chosen by kind: kind 0 reads a raw JSON resource of libraries
 * and licenses and builds a sorted collection, kind 1 moves a list scroll state to an index, and
 * any other kind does the same for a grid state. invoke builds a fresh instance through create
 * with the caller's continuation and runs invokeSuspend on it, so the constructor's subject,
 * argument and kind carry over unchanged to the copy. Failures while reading or parsing the JSON
 * are logged and turned into empty lists rather than thrown.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Suspend block with three variants: kind 0 reads the library metadata JSON from a raw
 * resource, kinds 1 and 2 move a list or grid scroll state to the given index.
 */
public final class LibrariesLoader extends SuspendBlock implements Function2<Object, Object, Object> {
    /**
     * Selects the body: 0 for resource loading, 1 for list scrolling, any other value for grid
     * scrolling.
     */
    public final byte kind;
    /**
     * A Context for kind 0, a list state for kind 1 and a grid state otherwise; create and
     * invokeSuspend cast it on that basis.
     */
    public final Object subject;
    /**
     * Raw resource identifier for kind 0, target item index for the scroll kinds.
     */
    public final int argument;

    public LibrariesLoader(Object subject, int argument, CoroutineContinuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.subject = subject;
        this.argument = argument;
    }

    @Override
    public final CoroutineContinuation create(Object value, CoroutineContinuation continuation) {
        // Copies subject and argument into a new instance bound to the given continuation and
        // ignores the incoming value; a subject that does not match kind fails the cast here.
        switch (kind) {
            case 0:
                return new LibrariesLoader((Context) subject, argument, continuation, (byte) 0);
            case 1:
                return new LibrariesLoader((ListScrollState) subject, argument, continuation, (byte) 1);
            default:
                return new LibrariesLoader((GridScrollState) subject, argument, continuation, (byte) 2);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        byte kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        // Kind 0 returns what invokeSuspend produced, the library collection, while the scroll
        // kinds discard their result and return the unit value.
        switch (kind) {
            case 0:
                return ((LibrariesLoader) create(scope, (CoroutineContinuation) continuation)).invokeSuspend(unit);
            case 1:
                {
                    ((LibrariesLoader) create(scope, (CoroutineContinuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    ((LibrariesLoader) create(scope, (CoroutineContinuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        int argument = this.argument;
        Object subject = this.subject;
        switch (kind) {
            case 0:
                {
                    Iterable empty = EmptyItemList.INSTANCE;
                    // A failure carried by the resumed result is rethrown before any work starts.
                    ResultChecks.throwOnFailure(result);
                    Context context = (Context) subject;
                    String json;
                    try {
                        // Any failure while opening or reading the resource, including an unknown
                        // identifier, lands in the outer catch below.
                        InputStream stream = context.getResources().openRawResource(argument);
                        Charset charset = TextCharsets.DEFAULT;
                        InputStreamReader streamReader = new InputStreamReader(stream, charset);
                        BufferedReader reader = new BufferedReader(streamReader, 8192);
                        try {
                            json = TextStreams.readText(reader);
                        } catch (Throwable e) {
                            // close the reader while keeping the original failure
                            ResourceCloser.closeFinally(reader, e);
                            throw e;
                        }
                        // Reached only on success; the failure path has already closed the reader
                        // through closeFinally.
                        reader.close();
                    } catch (Throwable e) {
                        Log.e("AboutLibraries",
                                "Unable to retrieve library information given the `raw` resource identifier. \nPlease make sure either the gradle plugin is properly set up, or the file is manually provided. ",
                                e);
                        // Fallback JSON with an empty libraries array and an empty licenses
                        // object, so the parse below still yields two empty lists.
                        json = "{\"libraries\":[],\"licenses\":{}}";
                    }
                    ValuePair parsed;
                    try {
                        JSONObject root = new JSONObject(json);
                        JSONObject licensesJson = root.getJSONObject("licenses");
                        Iterable licenses;
                        if (licensesJson == null) {
                            licenses = empty;
                        } else {
                            ArrayList licenseList = new ArrayList<>();
                            licenses = licenseList;
                            Iterator<String> keys = licensesJson.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                // Each JSON key becomes the entry's licenseKey; name is read with
                                // getString, so a license without a name throws and sends the
                                // whole parse to the empty fallback.
                                JSONObject licenseJson = licensesJson.getJSONObject(key);
                                licenseList.add(new LicenseEntry(licenseJson.getString("name"),
                                        JsonValues.optionalString(licenseJson, "url"),
                                        JsonValues.optionalString(licenseJson, "year"),
                                        JsonValues.optionalString(licenseJson, "spdxId"),
                                        JsonValues.optionalString(licenseJson, "content"), key));
                            }
                        }
                        // Map capacity comes from the license count through MapSizing and is
                        // clamped to at least 16.
                        int capacity = MapSizing.capacityFor(CollectionSizes.sizeOrDefault(licenses, 10));
                        int mapCapacity = capacity < 16 ? 16 : capacity;
                        // licenses by their key, used when mapping the libraries
                        Map licensesByKey = new LinkedHashMap<>(mapCapacity);
                        for (Object license : licenses) {
                            // Insertion order follows the license list; an entry with a repeated
                            // licenseKey replaces the earlier one.
                            licensesByKey.put(((LicenseEntry) license).licenseKey, license);
                        }
                        JSONArray librariesJson = root.getJSONArray("libraries");
                        // The mapper gets licensesByKey, so each library object is converted with
                        // access to the parsed licenses.
                        JsonLibraryMapper mapper = new JsonLibraryMapper(licensesByKey, (byte) 10);
                        Object libraries;
                        if (librariesJson == null) {
                            libraries = empty;
                        } else {
                            ArrayList libraryList = new ArrayList<>();
                            libraries = libraryList;
                            int length = librariesJson.length();
                            // Libraries are mapped in array order; a single malformed entry aborts
                            // the loop and replaces both lists with empty ones.
                            for (int position = 0; position < length; position++) {
                                JSONObject libraryJson = librariesJson.getJSONObject(position);
                                libraryList.add(mapper.invoke(libraryJson));
                            }
                        }
                        parsed = new ValuePair(libraries, licenses, (byte) 12);
                    } catch (Throwable e) {
                        Log.e("AboutLibraries", "Failed to parse the meta data *.json file: " + e);
                        // Both lists become empty, dropping any licenses already parsed.
                        parsed = new ValuePair(empty, empty, (byte) 12);
                    }
                    List libraryItems = (List) parsed.first;
                    List licenseItems = (List) parsed.second;
                    // Libraries are sorted with LibraryComparator before wrapping; licenses go
                    // through ListOps.toList without sorting.
                    return new LibraryCollection(ListOps.sortedWith(libraryItems, new LibraryComparator((byte) 10)),
                            ListOps.toList(licenseItems));
                }
            case 1:
                {
                    ResultChecks.throwOnFailure(result);
                    ListScrollState state = (ListScrollState) subject;
                    ScrollPosition position = state.position;
                    // Prefetch is reset only when the target differs from the current position: at
                    // index 5 offset 0, a move to 5 keeps it, while a move to 7, or to 5 from
                    // offset 12, resets it.
                    if (position.index.getIntValue() != argument || position.offset.getIntValue() != 0) {
                        PrefetchTracker prefetch = state.prefetch;
                        prefetch.reset();
                        prefetch.item = null;
                        prefetch.itemIndex = -1;
                        StateOwner owner = state.owner;
                    }
                    // The position is set to the argument index with zero offset and its last key
                    // cleared even when nothing changed.
                    position.update(argument, 0);
                    position.lastKey = null;
                    RemeasureHandle remeasurement = state.remeasurement;
                    // A remeasure is requested only when a handle is attached.
                    if (remeasurement != null) {
                        remeasurement.request();
                    }
                    return unit;
                }
            default:
                {
                    ResultChecks.throwOnFailure(result);
                    GridScrollState state = (GridScrollState) subject;
                    ScrollPosition position = state.position;
                    // Same steps as the list case, applied to the grid state's position, prefetch
                    // tracker and remeasure handle.
                    if (position.index.getIntValue() != argument || position.offset.getIntValue() != 0) {
                        PrefetchTracker prefetch = state.prefetch;
                        prefetch.reset();
                        prefetch.item = null;
                        prefetch.itemIndex = -1;
                        StateOwner owner = state.owner;
                    }
                    position.update(argument, 0);
                    position.lastKey = null;
                    RemeasureHandle remeasurement = state.remeasurement;
                    if (remeasurement != null) {
                        remeasurement.request();
                    }
                    return unit;
                }
        }
    }
}
