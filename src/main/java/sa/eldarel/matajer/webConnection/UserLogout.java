package sa.eldarel.matajer.webConnection;

// Sticky EventBus event: the server answered status_code 401, the user is logged out
public class UserLogout {
}
