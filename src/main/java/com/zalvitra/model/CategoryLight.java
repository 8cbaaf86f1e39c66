package com.zalvitra.model;

/** A call-screen category for the light look; the "import gallery" one opens the picker instead of filtering. */
public class CategoryLight {
    private String id;
    private String name;
    private boolean importGallery;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean getImportGallery() {
        return importGallery;
    }
}
