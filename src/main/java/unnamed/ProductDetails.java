package unnamed;

/** A product's store details: its price as the store shows it. */
public final class ProductDetails {
    private final PriceInfo priceInfo;

    public ProductDetails(String formattedPrice) {
        this.priceInfo = new PriceInfo(formattedPrice);
    }

    public PriceInfo getPriceInfo() {
        return priceInfo;
    }

    public static final class PriceInfo {
        public final String formattedPrice;

        public PriceInfo(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }
    }
}
