package agriculture.technology.free.bean;

/**
 * One guide entry: its title, the drawable shown with it and the asset key of its detail page.
 */
public class CategoryInfo {
    public String name;
    public int imageIndex;
    public String jsonFileName;

    public CategoryInfo(String name, int imageIndex, String jsonFileName) {
        this.name = name;
        this.imageIndex = imageIndex;
        this.jsonFileName = jsonFileName;
    }
}
