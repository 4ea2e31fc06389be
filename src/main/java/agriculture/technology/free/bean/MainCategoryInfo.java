package agriculture.technology.free.bean;

/**
 * A main category of the technology tab; categoryIndex is the code CategoryData.getCategoriesByType
 * takes.
 */
public class MainCategoryInfo {
    public String name;
    public int imageIndex;
    public int categoryIndex;

    public MainCategoryInfo(String name, int imageIndex, int categoryIndex) {
        this.name = name;
        this.imageIndex = imageIndex;
        this.categoryIndex = categoryIndex;
    }
}
