package sa.eldarel.matajer.webConnection;

// The checkout step where the user left, sent by WebServiceFunctions.setWhereUserLeft
public enum LEFT_LOCATION {
    CART, ADDRESS, DELIVERY, PAYMENT
}
