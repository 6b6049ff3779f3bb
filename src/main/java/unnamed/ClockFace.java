package unnamed;

/** One entry of an image list (lock style preview, wallpaper, clock face): its drawable and whether it is premium. */
public final class ClockFace {
    public final int thumbnailRes;
    public final boolean isPremium;

    public ClockFace(int thumbnailRes, boolean isPremium) {
        this.thumbnailRes = thumbnailRes;
        this.isPremium = isPremium;
    }
}
