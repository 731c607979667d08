package com.ads.control.model;

/**
 * Stand-in for the private ad SDK's currency-conversion answer, which app.network3.CurrencyApi returns. No code
 * reads its fields, so it declares none.
 */
public class ConvertCurrencyResponseModel {
}
