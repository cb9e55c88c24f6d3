/*
 * Shared key strings and numeric values, held as interface fields that are implicitly public
 * static final, so any class can read them by name.
 */
package obmetec.zgf.com.obmetec;

public interface App {
    String key_CompanyName = "company";
    String key_Head = "head";

    String Key_DeviceId_String = "deviceId";

    String Key_Access_Id_String = "access_id";
    String Key_Access_Token_String = "access_token";
    String Key_Phone_String = "phone";
    /**
     * Holds the same string as Key_Access_Id_String, so the two names give one key value.
     */
    String Key_Sharepreferences_Access_Id_String = "access_id";

    String Client_Id = "YOUR_CLIENT_ID";
    String Client_Secret = "YOUR_CLIENT_SECRET";

    String Ship_Id = "ship_id";

    String Seller = "seller";
    String Commentator = "Commentator";

    String City = "city";

    int pageSize = 10;
    int Address = 120;
    int DianList = 121;
}
