package com.teltatec.shaded.google.common.adptlogger;

public class LoggerConfiguration {
	private String productCode;
	private String obfuscatorSalt;
	private static LoggerConfiguration INSTANCE;

	private LoggerConfiguration() {
	}

	public static LoggerConfiguration getInstance() {
		if (INSTANCE == null) {
			synchronized (LoggerConfiguration.class) {
				if (INSTANCE == null) {
					INSTANCE = new LoggerConfiguration();
				}
			}
		}
		return INSTANCE;
	}

	public Boolean isInitialized() {
		// A build with a null product code leaves the configuration uninitialized.
		return productCode != null;
	}

	public String getProductCode() {
		return productCode;
	}

	public String getObfuscatorSalt() {
		return obfuscatorSalt;
	}

	public void setObfuscatorSalt(String obfuscatorSalt) {
		this.obfuscatorSalt = obfuscatorSalt;
	}

	private void build(LoggerConfigurationBuilder builder) {
		productCode = builder.productCode;
		// keep a salt set earlier when the builder carries none
		if (builder.obfuscatorSalt != null) {
			obfuscatorSalt = builder.obfuscatorSalt;
		}
	}

	public static class LoggerConfigurationBuilder {
		private final String productCode;
		private String obfuscatorSalt = null;

		public LoggerConfigurationBuilder(String productCode) {
			this.productCode = productCode;
		}

		public LoggerConfigurationBuilder(String productCode, String salt) {
			this.productCode = productCode;
			this.obfuscatorSalt = salt;
		}

		/**
		 * No new configuration is created; each call updates and returns the shared instance.
		 */
		public LoggerConfiguration build() {
			getInstance().build(this);
			return getInstance();
		}
	}
}
