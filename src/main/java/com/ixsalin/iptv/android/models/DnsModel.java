/*
 * Holds one DNS entry, a title and a URL, built through a fluent Builder. The built model cannot
 * change, because its fields are final and it has no setters.
 */
package com.ixsalin.iptv.android.models;

/**
 * One entry of the remote config's DNS list.
 */
public class DnsModel {
    private final String dns_title;
    private final String url;

    /**
     * Copies the builder's values once; later changes to the builder do not reach a model already
     * built.
     */
    private DnsModel(Builder builder) {
        this.dns_title = builder.dnsTitle;
        this.url = builder.url;
    }

    public String getDns_title() {
        return dns_title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Each with-method stores a value and returns the same builder for chaining; a value never set
     * stays null.
     */
    public static class Builder {
        private String dnsTitle;
        private String url;

        public Builder withDnsTitle(String dnsTitle) {
            this.dnsTitle = dnsTitle;
            return this;
        }

        public Builder withUrl(String url) {
            this.url = url;
            return this;
        }

        public DnsModel build() {
            return new DnsModel(this);
        }
    }
}
