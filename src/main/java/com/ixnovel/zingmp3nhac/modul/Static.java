/*
 * Fixed genre list; the Genre tab's chips follow this order, so Ambient loads first and chip 3 is
 * Hip Hop.
 */
package com.ixnovel.zingmp3nhac.modul;

import java.util.Arrays;
import java.util.List;

public class Static {
    /** The genres the Genre screen offers, as the catalogue names them in its charts. */
    public static final List<String> listgenre = Arrays.asList("Ambient", "Classical", "Electronic",
            "Hip Hop", "Jazz", "Pop", "Rock");
}
