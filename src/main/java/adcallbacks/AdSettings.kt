package adcallbacks

/** Network-specific settings an ad can be built with. */
interface AdSettings
