/*
 * Holds shared lookups for XML character references: two regexes capture the digits of decimal and
 * hexadecimal references, and namedEntities maps the five predefined entity names to one-character
 * arrays.
 */
package app.model;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.text.Regex;

public abstract class XmlEntities {
    /**
     * The pattern has no ampersand or semicolon, so inside "&#60;" it matches "#60" with group 1
     * "60".
     */
    public static final Regex decimalReference = new Regex("#([0-9]+)");
    /**
     * The x must be lowercase, while the digits accept either case.
     */
    public static final Regex hexReference = new Regex("#x([0-9a-fA-F]+)");
    public static final LinkedHashMap namedEntities;

    static {
        Map map = MapsKt.mapOf(TuplesKt.to("lt", Character.valueOf('<')), TuplesKt.to("gt", Character.valueOf('>')), TuplesKt.to("amp", Character.valueOf('&')), TuplesKt.to("apos", Character.valueOf('\'')), TuplesKt.to("quot", Character.valueOf('\"')));
        // Each entity name maps to its replacement text as a char array.
        LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(map.size()));
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            linkedHashMap.put(entry.getKey(), new char[]{(Character) entry.getValue()});
        }
        namedEntities = linkedHashMap;
    }

}
