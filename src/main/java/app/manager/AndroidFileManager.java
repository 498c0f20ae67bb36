package app.manager;

/** Saves a bundled file where the user can open it (PdfDownloader). */
public interface AndroidFileManager {
    void saveFile(String assetFile);
}
