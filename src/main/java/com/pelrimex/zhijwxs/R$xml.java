package com.pelrimex.zhijwxs;

public final class R$xml {
  public static final int backup_rules = 0x7f110000;

  public static final int data_extraction_rules = 0x7f110001;

  public static final int network_security_config = 0x7f110002;

  private R$xml() {}
}
