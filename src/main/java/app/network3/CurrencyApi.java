/*
 * Declares one Retrofit GET that sends have, want and amount as query parameters to
 * /v1/convertcurrency and maps the JSON reply to ConvertCurrencyResponseModel.
 */
package app.network3;

import com.ads.control.model.ConvertCurrencyResponseModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface CurrencyApi {

    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET("/v1/convertcurrency")
    Call<ConvertCurrencyResponseModel> convertCurrency(
            @Query("have") String fromCurrency,
            @Query("want") String toCurrency,
            @Query("amount") double amount
    );
}
