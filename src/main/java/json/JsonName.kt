package json

/**
 * The JSON field-name annotation the network models import: Gson's, as in the other models that alias it.
 */
typealias JsonName = com.google.gson.annotations.SerializedName
