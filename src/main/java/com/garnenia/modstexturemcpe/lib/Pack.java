package com.garnenia.modstexturemcpe.lib;

/**
 * One entry of a pack list: the pack's id and version from its manifest header. Gson writes and
 * reads the fields by these names.
 */
public class Pack {

    private String pack_id;
    private String packs_version;

    public Pack(String pack_id, String packs_version) {
        this.pack_id = pack_id;
        this.packs_version = packs_version;
    }

    public String getPack_id() {
        return pack_id;
    }
}
