package agriculture.technology.free.bean;

/**
 * One section of a detail page, read by Gson from assets/<jsonFileName>.json; image is a drawable
 * name.
 */
public class DetailInfo {
    public String title;
    public String content;
    public String image;
}
