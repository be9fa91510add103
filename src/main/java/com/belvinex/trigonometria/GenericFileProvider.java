package com.belvinex.trigonometria;

import android.support.v4.content.FileProvider;

// Proveedor de archivos propio de la aplicación.
public class GenericFileProvider extends FileProvider
{
}
