package app.model;

/**
 * Order id and purchase token of a purchase. Fields start at null or 0.
 */
public class PaymentInfo {

    public String orderId;
    public String token;

}
