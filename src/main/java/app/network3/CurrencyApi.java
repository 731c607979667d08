package app.network3;

import com.ads.control.model.ConvertCurrencyResponseModel;

import ll.f_2;
import ll.k_2;
import ll.t_2;

public interface CurrencyApi {

    @k_2({"Accept: application/json", "Content-Type: application/json"})
    @f_2("/v1/convertcurrency")
    il.d_2<ConvertCurrencyResponseModel> convertCurrency(
            @t_2("have") String fromCurrency,
            @t_2("want") String toCurrency,
            @t_2("amount") double amount
    );
}
