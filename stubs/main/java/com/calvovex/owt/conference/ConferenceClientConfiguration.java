// Stand-in for the Open WebRTC Toolkit's ConferenceClientConfiguration: TLS settings on top of the default peer connection configuration.
package com.calvovex.owt.conference;

import com.calvovex.owt.base.ClientConfiguration;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;

public final class ConferenceClientConfiguration extends ClientConfiguration {
    public final HostnameVerifier hostnameVerifier;
    public final SSLContext sslContext;

    private ConferenceClientConfiguration(HostnameVerifier hostnameVerifier, SSLContext sslContext) {
        super(null);
        this.hostnameVerifier = hostnameVerifier;
        this.sslContext = sslContext;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private HostnameVerifier hostnameVerifier;
        private SSLContext sslContext;

        public Builder setHostnameVerifier(HostnameVerifier hostnameVerifier) {
            this.hostnameVerifier = hostnameVerifier;
            return this;
        }

        public Builder setSSLContext(SSLContext sslContext) {
            this.sslContext = sslContext;
            return this;
        }

        public ConferenceClientConfiguration build() {
            return new ConferenceClientConfiguration(hostnameVerifier, sslContext);
        }
    }
}
