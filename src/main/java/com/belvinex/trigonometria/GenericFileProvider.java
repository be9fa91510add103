package com.belvinex.trigonometria;

import android.support.v4.a.b;

// Proveedor de archivos propio de la aplicación.
public class GenericFileProvider extends b
{
}
