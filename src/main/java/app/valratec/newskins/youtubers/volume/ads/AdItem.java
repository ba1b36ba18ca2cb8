package app.valratec.newskins.youtubers.volume.ads;

// One entry of the ads list: its picture, its title and the address it opens.
public class AdItem {

    private String imageUrl;
    private String title;
    private String appUrl;

    public AdItem(String imageUrl, String title, String appUrl) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.appUrl = appUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getAppUrl() {
        return appUrl;
    }
}
