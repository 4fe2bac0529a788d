/*
 * Holds the list of EPG listings a guide response carries.
 */
package com.norlelor.iptv.models.EpgDetails;

import java.util.ArrayList;

public class EpgData {
    public ArrayList<EpgListing> epg_listings;

    public EpgData() {
    }
}
