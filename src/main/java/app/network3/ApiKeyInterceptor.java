package app.network3;

import pk.B_2;
import pk.D_2;
import pk.w_2;

public class ApiKeyInterceptor implements w_2 {
    @Override
    public D_2 a(w_2.a_2 chain) {
        String apiKey = "YOUR_API_KEY";
        B_2.a_2 builder = chain.E()
                .h();
        // Both headers are set on a builder taken from the current request, and that request then
        // continues down the chain.
        builder.a("Content-Type", "application/json");
        builder.a("X-Api-Key", apiKey);
        return chain.a(
                builder
                        .b()
        );
    }
}
